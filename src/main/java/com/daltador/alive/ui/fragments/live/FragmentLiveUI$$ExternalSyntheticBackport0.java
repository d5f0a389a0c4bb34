/*
 * Declares an empty final class with no fields or methods.
 */
package com.daltador.alive.ui.fragments.live;

public final class FragmentLiveUI$$ExternalSyntheticBackport0 {
}
