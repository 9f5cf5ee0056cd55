package com.galteto.control.models;

/** The automatic measurement interval answer, as the thermometer screen names it. */
public class TemperatureIntervalResponse extends AutomeasureIntervalResponse {
}
