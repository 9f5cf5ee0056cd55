package com.galteto.control.billing;

public class LicenseComponentTypes {
}
