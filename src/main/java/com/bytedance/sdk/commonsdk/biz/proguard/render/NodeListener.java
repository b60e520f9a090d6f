/*
 * Declares callbacks fired when a template node is created and when it is destroyed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

public interface NodeListener {

    void onNodeCreated(TemplateParser.TemplateNode node);

    void onNodeDestroyed(TemplateParser.TemplateNode node);

}
