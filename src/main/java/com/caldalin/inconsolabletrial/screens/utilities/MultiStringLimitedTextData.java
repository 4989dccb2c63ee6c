/*
 * Serializable holder with public fields for a text string and two integers, starting empty and
 * zero.
 */
package com.caldalin.inconsolabletrial.screens.utilities;

import java.io.Serializable;

public class MultiStringLimitedTextData implements Serializable {
    public String multiStringText = "";
    public int multiStringTextY = 0;
    public int multiStringTextLineIndent = 0;
}
