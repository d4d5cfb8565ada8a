/*
 * Builds a file-style name from the receiver's runtime class, e.g. an instance of Foo gives
 * "Foo.kt".
 */
package io.github.fentaria.moreapps;

import util.ParameterChecks;

public final class MoreAppsExtensionsKt {
  public static final <T> String getKotlinFileName(T receiver) {
    ParameterChecks.checkNotNull("<this>", receiver);
    return receiver.getClass().getSimpleName().concat(".kt");
  }
}
