package com.jkb.slidemenu;

/**
 * Stand-in for SlideMenuLayout's listener (com.jkb.slidemenu): told whenever a side menu opens or closes.
 */
public interface OnSlideChangedListener {
    void onSlideChanged(SlideMenuLayout slideMenu, boolean isLeftSlideOpen, boolean isRightSlideOpen);
}
