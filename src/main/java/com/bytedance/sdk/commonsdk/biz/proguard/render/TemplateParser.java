/*
 * Turns a template JSON and a data JSON into a tree of TemplateNode objects. The constructor reads
 * the template once and fixes the state that every later build reads: the body-format flag,
 * version, ad type, sub-templates, data and events. buildRoot, also reached through parseRoot,
 * walks the body recursively through buildNode. buildNode copies each object's keys into node
 * props, resolves the children of a "Template" node by id from the sub-templates, splices
 * event-based content into CustomComponent nodes, and puts absolute-positioned children after the
 * rest.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.template.PlaceholderReplacer;
import com.bytedance.sdk.commonsdk.biz.proguard.util.JsonMerger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateParser {

    /**
     * PlaceholderReplacer reads this when resolving child ids, and buildRoot reads "xSize" from it
     * in body format, where it must be non-null.
     */
    public JSONObject dataJson;
    public JSONObject bodyJson;
    /**
     * Copied onto every node: in body format the meta "version", or "3.0" when that is empty or
     * there is no meta; otherwise the meta "sdk_version", or null without meta.
     */
    public String sdkVersion;
    public JSONObject subTemplates;
    /**
     * Ends up true exactly when the template has a "body" key, with or without metadata; it makes
     * buildRoot add a synthetic root and makes buildNode rename Video nodes.
     */
    public boolean bodyFormat;
    public JSONObject eventsJson;
    public String adType;

    public TemplateParser(JSONObject template, JSONObject data) {
        this(template, data, null);
    }

    /**
     * A null template leaves every field at its default, so buildRoot and buildSubTemplates both
     * return null.
     */
    public TemplateParser(JSONObject template, JSONObject data, JSONObject eventsJson) {
        if (template == null) {
            return;
        }
        // has() decides, so a "body" key holding something other than an object still wins over
        // "main_template" and leaves bodyJson null.
        if (template.has("body")) {
            this.bodyJson = template.optJSONObject("body");
        } else {
            this.bodyJson = template.optJSONObject("main_template");
        }
        subTemplates = template.optJSONObject("sub_templates");
        JSONObject metaJson = null;
        if (template.has("meta")) {
            metaJson = template.optJSONObject("meta");
        } else {
            metaJson = template.optJSONObject("template_info");
        }
        String actionVersion = null;
        if (metaJson != null) {
            if (template.has("body")) {
                bodyFormat = true;
                actionVersion = metaJson.optString("version");
                if (TextUtils.isEmpty(actionVersion)) {
                    actionVersion = "3.0";
                }
            } else {
                actionVersion = metaJson.optString("sdk_version");
            }
            if (metaJson.has("adType")) {
                adType = metaJson.optString("adType");
            }
        } else {
            if (template.has("body")) {
                actionVersion = "3.0";
                bodyFormat = true;
            }
        }
        sdkVersion = actionVersion;
        this.dataJson = data;
        this.eventsJson = eventsJson;
    }

    public static boolean hasAttributes(TemplateNode node) {
        if (node == null) {
            return false;
        }
        return TemplateNode.getProps(node) != null;
    }

    public TemplateNode parseRoot() {
        return buildRoot();
    }

    /**
     * Builds each sub-template as a separate tree with no parent, in JSONObject key order, and
     * skips entries that are not objects. Returns null, not an empty list, when there are no
     * sub-templates.
     */
    public List<TemplateNode> buildSubTemplates() {
        if (subTemplates == null) {
            return null;
        }
        List<TemplateNode> children = new ArrayList<>();
        Iterator<String> iterator = subTemplates.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            TemplateNode node = buildNode(subTemplates.optJSONObject(key), null);
            if (node != null) {
                children.add(node);
            }
        }
        return children;
    }

    /**
     * Outside body format the body node itself is the root. In body format a synthetic "View" root
     * with id "virtualNode" wraps the body, laid out as a non-clickable row that fills the width
     * and wraps the height unless xSize overrides them.
     */
    public final TemplateNode buildRoot() {
        if (!isBodyFormat()) {
            return buildNode(bodyJson, null);
        }
        JSONObject props = new JSONObject();
        try {
            props.put("flexDirection", "row");
            props.put("justifyContent", "flex_start");
            props.put("alignItems", "flex_start");
            props.put("clickable", false);
            props.put("width", "match_parent");
            props.put("height", "wrap_content");
            // xSize is a JSON string inside the data. For example {"width":300,"height":0} sets
            // the width to 300 and keeps the height at wrap_content, since only positive numbers
            // replace the defaults. A malformed string throws JSONException, which is caught
            // below, leaving the defaults already put.
            String xSize = dataJson.optString("xSize");
            if (!TextUtils.isEmpty(xSize)) {
                JSONObject sizeObject = new JSONObject(xSize);
                if (sizeObject.optInt("width") > 0) {
                    props.put("width", sizeObject.optInt("width"));
                }
                if (sizeObject.optInt("height") > 0) {
                    props.put("height", sizeObject.optInt("height"));
                }
            }
        } catch (JSONException e) {
            // ignored
        }
        TemplateNode root = new TemplateNode();
        TemplateNode.setNodeName(root, "View");
        TemplateNode.setNodeId(root, "virtualNode");
        TemplateNode.setProps(root, props);
        TemplateNode.setParent(root, null);
        TemplateNode.setSdkVersion(root, sdkVersion);
        TemplateNode.setAdType(root, adType);
        root.addChild(buildNode(bodyJson, root));
        return root;
    }

    /**
     * Recursively turns one JSON object into a node. The type comes from "type" or else "name",
     * and every key except "children" is copied into props. Each child object becomes a child node
     * with this node as its parent. Returns null for null input.
     */
    public final TemplateNode buildNode(JSONObject child, TemplateNode parent) {
        if (child == null) {
            return null;
        }
        String type = null;
        if (child.has("type")) {
            type = child.optString("type");
        } else {
            type = child.optString("name");
        }
        String id = child.optString("id");
        JSONObject props = new JSONObject();
        Iterator<String> keyIt = child.keys();
        while (keyIt.hasNext()) {
            String key = keyIt.next();
            if (TextUtils.equals(key, "children")) {
                continue;
            }
            try {
                props.put(key, child.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        TemplateNode node = new TemplateNode();
        TemplateNode.setNodeId(node, id);
        // Only the exact type "Video" in body format becomes "VideoV3"; every other type, and
        // Video outside body format, keeps its name.
        if (isBodyFormat() && TextUtils.equals("Video", type)) {
            type += "V3";
            TemplateNode.setNodeName(node, type);
        } else {
            TemplateNode.setNodeName(node, type);
        }
        TemplateNode.setProps(node, props);
        TemplateNode.setParent(node, parent);
        TemplateNode.setSdkVersion(node, sdkVersion);
        TemplateNode.setAdType(node, adType);

        // add i18n
        if (props.has("i18n")) {
            TemplateNode.setI18n(node, props.optJSONObject("i18n"));
        }
        // Must run before the children are read below, since it can append a child to a copy of
        // this JSON.
        if (TextUtils.equals(type, "CustomComponent")) {
            // The copy gets its own children array, so appending to it leaves the caller's
            // template JSON with its original children.
            child = copyWithChildren(child);
            applyCustomProps(child, TemplateNode.getProps(node));
        }
        JSONArray childArray = child.optJSONArray("children");
        if (childArray != null && childArray.length() > 0) {
            int inserted = 0;
            for (int i = 0; i < childArray.length(); i++) {
                TemplateNode childNode;
                JSONObject childJson = childArray.optJSONObject(i);
                if (childJson == null) {
                    continue;
                }
                String parentType = null;
                if (child.has("type")) {
                    parentType = child.optString("type");
                } else {
                    parentType = child.optString("name");
                }
                // For a "Template" parent each child only names a sub-template. Its id, after
                // PlaceholderReplacer fills it from the data, is the key looked up in
                // subTemplates, and the child's other keys are ignored. A missing key, or no
                // sub-templates at all, drops the child.
                String newId = PlaceholderReplacer.replace(childJson.optString("id"), dataJson);
                if (TextUtils.equals(parentType, "Template")) {
                    if (subTemplates == null) {
                        childNode = null;
                    } else {
                        childNode = buildNode(subTemplates.optJSONObject(newId), node);
                    }
                } else {
                    childNode = buildNode(childJson, node);
                }
                if (childNode != null) {
                    // The absolute flag records a match_parent height and the virtual flag a
                    // match_parent width; neither is the "position" check used for ordering below.
                    childNode.setAbsolute(isMatchHeight(childNode));
                    childNode.setVirtual(isMatchWidth(childNode));
                }
                // Children with position "absolute" go to the end; the others keep their order
                // ahead of them. For example, [A(abs), B, C] gives [A], then B at 0, then C at 1,
                // so the result is [B, C, A]. Dropped children take no place.
                if (isAbsolute(childNode)) {
                    node.appendChild(childNode);
                } else {
                    if (childNode != null) {
                        // inserted counts the non-absolute children placed so far, which is always
                        // the index just before the first absolute child.
                        node.insertChild(inserted++, childNode);
                    }
                }
            }
        }
        return node;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Returns a new object with the same top-level values and, when there is one, a new children
     * array holding the same elements. Appending to the copy's array therefore leaves the length
     * of the source array unchanged.
     */
    private static JSONObject copyWithChildren(JSONObject source) {
        JSONObject copy = new JSONObject();
        try {
            Iterator<String> keyIt = source.keys();
            while (keyIt.hasNext()) {
                String key = keyIt.next();
                copy.put(key, source.opt(key));
            }
            JSONArray children = source.optJSONArray("children");
            if (children != null) {
                JSONArray childrenCopy = new JSONArray();
                for (int i = 0; i < children.length(); i++) {
                    childrenCopy.put(children.opt(i));
                }
                copy.put("children", childrenCopy);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return copy;
    }

    public boolean isAbsolute(TemplateNode child) {
        if (child == null) {
            return false;
        }
        JSONObject props = child.getProps();
        if (props == null) {
            return false;
        }
        return TextUtils.equals(props.optString("position"), "absolute");
    }

    public boolean isMatchHeight(TemplateNode child) {
        if (child == null) {
            return false;
        }
        JSONObject props = child.getProps();
        if (props == null) {
            return false;
        }
        return TextUtils.equals(props.optString("height"), "match_parent");
    }

    public boolean isMatchWidth(TemplateNode child) {
        if (child == null) {
            return false;
        }
        JSONObject props = child.getProps();
        if (props == null) {
            return false;
        }
        return TextUtils.equals(props.optString("width"), "match_parent");
    }

    public boolean isBodyFormat() {
        return bodyFormat;
    }

    /**
     * Looks up eventsJson by the props' "targetId", parses that string as a JSON object, overlays
     * the props' "targetProps" on it, and appends the result as the last child of the given JSON.
     * Nothing is appended when eventsJson or props are null, when the entry is missing or empty,
     * or when there is no targetProps object.
     */
    public final void applyCustomProps(JSONObject child, JSONObject rawProps) {
        if (eventsJson == null) {
            return;
        }
        if (rawProps == null) {
            return;
        }
        String targetId = rawProps.optString("targetId");
        try {
            String eventStr = eventsJson.optString(targetId);
            if (TextUtils.isEmpty(eventStr)) {
                return;
            }
            JSONObject mainTemplateJson = new JSONObject(eventStr);
            JSONObject targetProps = rawProps.optJSONObject("targetProps");
            if (targetProps != null) {
                Iterator<String> keyIt = targetProps.keys();
                while (keyIt.hasNext()) {
                    String key = keyIt.next();
                    Object value = targetProps.opt(key);
                    // An "events" array is passed, with the template's own events array, to
                    // JsonMerger.mergeArrays instead of being put. Every other key, and "events"
                    // when the template has none, overwrites; for example targetProps
                    // {"width":100} sets the template's width to 100.
                    if (TextUtils.equals(key, "events") && mainTemplateJson.has("events")) {
                        if (value instanceof JSONArray) {
                            JsonMerger.mergeArrays(mainTemplateJson.optJSONArray("events"), (JSONArray) value);
                        }
                    } else {
                        mainTemplateJson.put(key, value);
                    }
                }
                JSONArray childArray = child.optJSONArray("children");
                if (childArray == null) {
                    childArray = new JSONArray();
                }
                // The new item goes after any existing children, for example third when there were
                // two; when there is no "children" key, a new array is stored.
                childArray.put(mainTemplateJson);
                if (!child.has("children")) {
                    child.put("children", childArray);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One parsed element with its name, id, props, i18n, parent link, version, ad type and ordered
     * child list. The static setters return the value they set, not the node.
     */
    public static class TemplateNode {

        public String nodeName;

        public String nodeId;

        public boolean absolute;

        public JSONObject props;

        public JSONObject i18n;

        public TemplateNode parent;

        public boolean virtual;

        public String sdkVersion;

        public String adType;

        /**
         * Stays null until the first child is added, so getChildren returns null for a node
         * without children.
         */
        public LinkedList<TemplateNode> children;

        public static TemplateNode setParent(TemplateNode node, TemplateNode parent) {
            node.parent = parent;
            return parent;
        }

        public static String setNodeName(TemplateNode node, String name) {
            node.nodeName = name;
            return name;
        }

        public static JSONObject setProps(TemplateNode node, JSONObject props) {
            node.props = props;
            return props;
        }

        public static String setAdType(TemplateNode node, String adType) {
            node.adType = adType;
            return adType;
        }

        public static String setSdkVersion(TemplateNode node, String version) {
            node.sdkVersion = version;
            return version;
        }

        public static String setNodeId(TemplateNode node, String id) {
            node.nodeId = id;
            return id;
        }

        public static JSONObject setI18n(TemplateNode node, JSONObject i18n) {
            node.i18n = i18n;
            return i18n;
        }

        public static JSONObject getProps(TemplateNode node) {
            return node.props;
        }

        public void setVirtual(boolean virtual) {
            this.virtual = virtual;
        }

        public List<TemplateNode> getChildren() {
            return children;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        /**
         * index must lie between 0 and the current size, or LinkedList throws
         * IndexOutOfBoundsException.
         */
        public void insertChild(int index, TemplateNode node) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.add(index, node);
        }

        public void addChild(TemplateNode node) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.add(node);
        }

        public JSONObject getProps() {
            return props;
        }

        public JSONObject getI18n() {
            return i18n;
        }

        public void appendChild(TemplateNode absoluteNode) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.addLast(absoluteNode);
        }

        public void setAbsolute(boolean absolute) {
            this.absolute = absolute;
        }

        public String getNodeName() {
            return nodeName;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        @Override
        public String toString() {
            return "UGNode{" +
                    "id='" + nodeId + '\'' +
                    ", name='" + nodeName + '\'' +
                    '}';
        }
    }
}
