/*
 * Declares an empty public class with no members.
 */
package com.fenlenex.utility;

public class Test {
}
