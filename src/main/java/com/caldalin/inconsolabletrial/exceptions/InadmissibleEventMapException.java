/*
 * An unchecked IllegalArgumentException subtype with no message, fields or constructors of its
 * own.
 */
package com.caldalin.inconsolabletrial.exceptions;

public class InadmissibleEventMapException extends IllegalArgumentException {
}
