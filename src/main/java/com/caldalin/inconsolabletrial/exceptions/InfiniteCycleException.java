/*
 * An unchecked RuntimeException subtype with no message, fields or constructors of its own.
 */
package com.caldalin.inconsolabletrial.exceptions;

public class InfiniteCycleException extends RuntimeException {
}
