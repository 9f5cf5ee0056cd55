package com.galteto.control.models;

public class RefreshViewsAdapter {
}
