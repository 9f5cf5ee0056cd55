package com.galteto.control.network;

import java.util.List;

public class ProductViewResponse {
    private AppProductView appProductView;

    public AppProductView getAppProductView() {
        return appProductView;
    }

    public static class AppProductView {
        private String appName;
        private String description;
        private String iconLocation;
        private List<String> screenshots;
        private String licenseType;

        public String getAppName() {
            return appName;
        }

        public String getDescription() {
            return description;
        }

        public String getIconLocation() {
            return iconLocation;
        }

        public List<String> getScreenshots() {
            return screenshots;
        }

        public String getLicenseType() {
            return licenseType;
        }
    }
}
