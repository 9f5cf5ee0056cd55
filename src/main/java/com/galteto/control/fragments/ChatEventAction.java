/*
 * Routes each item an RxJava Action1 receives into one of eight static ChatFragment handlers,
 * chosen by the selector fixed at construction. The caller must pair the selector with a stream
 * whose items match that case's cast, such as a ChatHistoryResponse for 0 or 6, a Long for 1 or 5,
 * or a Throwable for 3. An item of any other type throws ClassCastException at the cast.
 */
package com.galteto.control.fragments;

import com.galteto.control.models.ChatHistoryResponse;
import com.galteto.control.models.ChatSessionResponse;
import com.galteto.control.models.SilentZoneInfo;

import rx.functions.Action1;

import ua.naiksoftware.stomp.client.StompMessage;

public final class ChatEventAction implements Action1 {
    /**
     * Values 0 to 6 pick a named case, and any other value, negatives included, falls to the
     * silent-zone branch.
     */
    public final int selector;
    public final ChatFragment fragment;

    public ChatEventAction(ChatFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object o) {
        switch (selector) {
            case 0 -> {
                ChatHistoryResponse historyResponse = (ChatHistoryResponse) o;
                ChatFragment.onChatHistoryLoaded(fragment, historyResponse);
            }
            case 1 -> {
                Long lng = (Long) o;
                ChatFragment.onTimerTick(fragment, lng);
            }
            case 2 -> {
                ChatSessionResponse sessionResponse = (ChatSessionResponse) o;
                ChatFragment.onChatSession(fragment, sessionResponse);
            }
            case 3 -> {
                Throwable throwable = (Throwable) o;
                ChatFragment.onChatError(fragment, throwable);
            }
            case 4 -> {
                StompMessage message = (StompMessage) o;
                ChatFragment.onStompMessage(fragment, message);
            }
            case 5 -> {
                Long lastId = (Long) o;
                ChatFragment.onPollTick(fragment, lastId);
            }
            case 6 -> {
                ChatHistoryResponse historyResponse = (ChatHistoryResponse) o;
                ChatFragment.onChatHistoryRefreshed(fragment, historyResponse);
            }
            // Selector 7 and selector 42 both land here, so the emitted item must be a
            // SilentZoneInfo.
            default -> {
                SilentZoneInfo silentZoneInfo = (SilentZoneInfo) o;
                ChatFragment.onSilentZoneInfo(fragment, silentZoneInfo);
            }
        }
    }
}
