/*
 * Holds a width and height as doubles under keys 262001 and 262002 of a ValueSet, the shape
 * AdMediaValues.getSize wraps; SizeValuesBuilder writes the same two keys and build wraps the
 * result, with a null ValueSet falling back to ValueSetBuilder.DEFAULT_VALUES.
 */
package com.bytedance.sdk.openadsdk.bridge.params;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class SizeValues {

    public final ValueSet values;

    public SizeValues(ValueSet values){
        this.values = values == null?ValueSetBuilder.DEFAULT_VALUES :values;
    }

    public double getWidth(){
        return this.values.doubleValue(262001);
    }

    public double getHeight(){
        return this.values.doubleValue(262002);
    }

    public static class SizeValuesBuilder {

        private final ValueSetBuilder builder = ValueSetBuilder.create();

        public SizeValuesBuilder setWidth(double width){
            this.builder.putDouble(262001,width);
            return this;
        }

        public SizeValuesBuilder setHeight(double height){
            this.builder.putDouble(262002,height);
            return this;
        }

        public SizeValues build(){
            return new SizeValues(this.builder.build());
        }
    }
}
