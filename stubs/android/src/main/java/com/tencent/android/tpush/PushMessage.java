// Part of the stand-in for the Tencent TPNS push SDK: the title, content and custom content (JSON text) that its
// message, shown and clicked types carry.
package com.tencent.android.tpush;

abstract class PushMessage {
    private final String title;
    private final String content;
    private final String customContent;

    PushMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{title=" + title + ", content=" + content + ", customContent=" + customContent + "}";
    }
}
