package com.tellato.personaldata.api;

public enum PermissionType {
    desc_intro_rodo,
    desc_short_terms,
    desc_long_terms
}
