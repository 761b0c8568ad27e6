/*
 * Two callbacks that report whether the user accepted or refused the start dialog.
 */
package com.mm.adlibrary.callback;

public interface StartDialogCallBack {
    public void agree();

    public void refuse();
}
