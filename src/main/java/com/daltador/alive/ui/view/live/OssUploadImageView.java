/*
 * Declares an empty class with no fields or methods.
 */
package com.daltador.alive.ui.view.live;

public class OssUploadImageView {
}
