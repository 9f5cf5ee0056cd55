package com.galteto.control.events;

import com.galteto.control.models.ConsentLocal;

public class Consents {
    private ConsentLocal consent;

    public ConsentLocal getConsent() {
        return consent;
    }
}
