/*
 * Callback interface with one method taking a rotation value and a point px, py.
 */
package com.peldetro.rent.customer.widget.photoview;

interface OnRotateListener {
    void onRotate(float mRotationDgree, float px, float py);
}
