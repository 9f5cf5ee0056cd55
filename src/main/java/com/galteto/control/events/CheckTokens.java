package com.galteto.control.events;

public class CheckTokens {
}
