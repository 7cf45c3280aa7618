package com.image.scanner.dialog;

/**
 * Dialog for entering the height ("输入身高"); only the last entered value is used here.
 */
public class EditCameraHeightDialog {
    public static int value;
}
