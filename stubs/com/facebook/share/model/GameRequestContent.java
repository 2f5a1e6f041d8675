/*
 * Stand-in for the Facebook SDK's game request content: the message and the recipients' ids.
 */
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a message and recipient ids, where the Facebook SDK's game request content also
 * carries a title, data, action type and filters.
 */
public final class GameRequestContent {
    private final String message;
    private final List<String> recipients;

    private GameRequestContent(Builder builder) {
        this.message = builder.message;
        this.recipients = builder.recipients;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    public static class Builder {
        private String message;
        private List<String> recipients = new ArrayList<String>();

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRecipients(List<String> recipients) {
            this.recipients = recipients;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(this);
        }
    }
}
