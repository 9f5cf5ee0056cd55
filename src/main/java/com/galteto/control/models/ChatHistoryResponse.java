package com.galteto.control.models;

import com.galteto.control.models.chat.MessageChat;
import java.util.List;

public class ChatHistoryResponse {

    private List<MessageChat> chatHistories;

    public List<MessageChat> getChatHistories() {
        return chatHistories;
    }
}
