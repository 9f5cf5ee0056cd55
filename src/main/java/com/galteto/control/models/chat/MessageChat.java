package com.galteto.control.models.chat;

public class MessageChat {

    public String status;
    public String seen;
    private String message;
    private User user;
    private boolean mine;
    private long createdAt;
    private String messageUUID;
    private String createDate;
    private String senderPresentationGroup;
    private String type;
    private String mimeType;

    public MessageChat(String message, User user, boolean mine, long createdAt) {
        this.message = message;
        this.user = user;
        this.mine = mine;
        this.createdAt = createdAt;
    }

    public String getMessage() {
        return message;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getMessageUUID() {
        return messageUUID;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getSenderPresentationGroup() {
        return senderPresentationGroup;
    }

    public void setSenderPresentationGroup(String senderPresentationGroup) {
        this.senderPresentationGroup = senderPresentationGroup;
    }

    public String getType() {
        return type;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }
}
