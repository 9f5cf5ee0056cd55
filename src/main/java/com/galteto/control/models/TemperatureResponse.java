package com.galteto.control.models;

/** The health history answer of the temperature endpoint, as the thermometer screen names it. */
public class TemperatureResponse extends HealthHistoryResponse {
}
