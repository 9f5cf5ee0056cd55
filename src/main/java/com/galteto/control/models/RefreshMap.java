package com.galteto.control.models;

public class RefreshMap {
}
