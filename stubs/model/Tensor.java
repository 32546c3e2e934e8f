// Stand-in for the analytics SDK's on-device model tensor (MTensor): a float array sized by its
// shape.
package model;

/**
 * A tensor of floats; data holds shape[0] * shape[1] * ... values, row-major.
 */
public final class Tensor {
    public final float[] data;

    public Tensor(int[] shape) {
        int capacity = 1;
        for (int dimension : shape) {
            capacity *= dimension;
        }
        this.data = new float[capacity];
    }
}
