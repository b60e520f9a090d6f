package com.bytedance.adsdk.ugeno.dk;

/**
 * The properties a widget keyframe animation can drive. Each constant holds the name the
 * animation JSON uses ({@link #dk()}), the property name the animator sets on its target
 * ({@link #yp()}; the X/Y pairs add "X" and "Y" to it) and the kind of value it takes
 * ({@link #v()}).
 */
public enum kt {
    TRANSLATE("translate", "translation", "xy"),
    TRANSLATE_X("translateX", "translationX", "float"),
    TRANSLATE_Y("translateY", "translationY", "float"),
    SCALE("scale", "scale", "xy"),
    SCALE_X("scaleX", "scaleX", "float"),
    SCALE_Y("scaleY", "scaleY", "float"),
    ROTATE_X("rotateX", "rotationX", "float"),
    ROTATE_Y("rotateY", "rotationY", "float"),
    ROTATE_Z("rotateZ", "rotation", "float"),
    ALPHA("alpha", "alpha", "float"),
    BORDER_RADIUS("borderRadius", "borderRadius", "float"),
    BACKGROUND_COLOR("backgroundColor", "backgroundColor", "int");

    private final String name;
    private final String property;
    private final String type;

    kt(String name, String property, String type) {
        this.name = name;
        this.property = property;
        this.type = type;
    }

    /**
     * The constant whose JSON name is {@code name}, or null for a name no constant has.
     */
    public static kt dk(String name) {
        for (kt value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        return null;
    }

    public String dk() {
        return name;
    }

    public String yp() {
        return property;
    }

    public String v() {
        return type;
    }
}
