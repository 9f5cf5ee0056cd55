package com.galteto.control.fragments.profile;

import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

public final class DeleteEventCallback implements Action1 {
    public final int kind;
    public final DeleteReminderClickListener listener;

    public DeleteEventCallback(DeleteReminderClickListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void call(Object value) {
        switch (kind) {
            case 0 -> DeleteReminderClickListener.handleResponse(listener, (StatusResponse) value);
            default -> DeleteReminderClickListener.handleError(listener, (Throwable) value);
        }
    }
}
