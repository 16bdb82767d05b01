/*
 * Declares an empty final class with no fields or methods.
 */
package com.mivorio.dev706873.app789348;

public final class Placeholder {
}
