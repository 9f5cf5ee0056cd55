package com.galteto.control.models.vcall;

public class UpdateVideoCallResponse {
}
