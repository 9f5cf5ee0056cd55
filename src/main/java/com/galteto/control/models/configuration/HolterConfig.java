package com.galteto.control.models.configuration;

public class HolterConfig {

    private Long holterDateTo;

    public HolterConfig(Long holterDateTo) {
        this.holterDateTo = holterDateTo;
    }
}
