package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述行为绑定的数据模型，包括一个触发动作 action 和多个处理动作 handlers。
 */
public class ActionBinding {
    // action
    public Action2 action;
    // handlers
    public List<Action2> handlers;

    /**
     * 解析配置："on" 为触发动作，"handlers" 为处理动作列表；handlers 为空时返回 null
     *
     * @param config config
     * @param data   data
     * @return ActionBinding
     */
    public static ActionBinding parse(JSONObject config, JSONObject data) {
        if (config == null) return null;
        final ActionBinding binding = new ActionBinding();

        // optString returns an empty string for a missing "on" key, and ActionParser.parse turns
        // that into a null action, so callers of getAction must allow a null trigger.
        final String actionStr = config.optString("on");
        final JSONArray handlersArr = config.optJSONArray("handlers");

        // parse action
        binding.action = ActionParser.parse(actionStr, data);

        // parse handlers
        if ((null == handlersArr) || (handlersArr.length() <= 0)) {
            // The trigger parsed above is discarded here and no binding is returned at all.
            return null;
        }

        final List<Action2> actionList = new ArrayList<>();
        for (int i = 0; i < handlersArr.length(); i++) {
            final String actionItem = handlersArr.optString(i);
            final Action2 action = ActionParser.parse(actionItem, data);
            if (null != action) {
                actionList.add(action);
            }
        }
        binding.handlers = actionList;

        return binding;
    }

    public Action2 getAction() {
        return action;
    }

    public List<Action2> getHandlers() {
        return handlers;
    }

    // Define the Action class
    public static class Action2 {
        // scheme
        public String scheme = "global";
        // name
        public String name;
        // params
        public Map<String, String> params;
        // scheme://name
        public String host;
        // url
        public String origin;
        // extra
        public Map<String, Object> extra;

        // setter , getter
        public String getName() {
            return name;
        }

        public String getHost() {
            return host;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getOrigin() {
            return origin;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Action{" +
                    "scheme='" + scheme + '\'' +
                    ", name='" + name + '\'' +
                    ", params=" + params +
                    ", host='" + host + '\'' +
                    ", origin='" + origin + '\'' +
                    ", extra=" + extra +
                    '}';
        }
    }
}
