package com.galteto.control.models;

import com.galteto.control.enums.MenuItemType;

public class ChangeScreen {

    private MenuItemType menuItemType;

    public ChangeScreen(MenuItemType menuItemType) {
        this.menuItemType = menuItemType;
    }

    public MenuItemType getMenuItemType() {
        return menuItemType;
    }
}
