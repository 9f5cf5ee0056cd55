package com.galteto.control.models.billing;

public class Payment {
}
