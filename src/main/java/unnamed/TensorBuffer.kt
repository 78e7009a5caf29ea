package unnamed

class TensorBuffer {
    private var data: FloatArray
    private var shape: IntArray // Shape of the tensor stored in this buffer.
    private var size: Int // Number of elements in the tensor.

    /**
     * Returns the number of dimensions (rank) of the tensor.
     *
     */
    fun getRank(): Int {
        return shape.size
    }

    /** Returns the size of the dimension at the given index. */
    fun getShape(index: Int): Int {
        return shape[index]
    }

    /**
     * Sets the shape and size for the tensor buffer, keeping as much of the old data as fits.
     *
     */
    fun setShapeBuffer(shape: IntArray) {
        // The caller's array is kept, not copied, so later changes to it alter this shape.
        this.shape = shape
        val curSize: Int = computeFlatSize(shape)
        val newData: FloatArray = FloatArray(curSize)
        // Growing zero-fills the tail; shrinking drops it. For example, [2,3] to [4,2] keeps all 6
        // values and adds 2 zeros.
        System.arraycopy(data, 0, newData, 0, Math.min(size, curSize))
        data = newData
        size = curSize
    }

    /** Creates a buffer for a tensor of the given shape. */
    constructor(shape: IntArray) {
        this.shape = shape
        size = computeFlatSize(shape)
        data = FloatArray(size)
    }

    val floatArray: FloatArray
        /**
         * Returns the float values of the tensor as array.
         *
         */
        get() {
            // The live backing array: writes show in the buffer, but setShapeBuffer replaces it.
            return data
        }

    companion object {
        private fun computeFlatSize(shape: IntArray): Int {
            if (shape.size == 0) {
                // This could be a shape of scalar.
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            var ret: Int = shape[0]
            for (i in 1 until shape.size) {
                // A zero dimension gives size 0; large products overflow Int without an error.
                ret *= shape[i]
            }
            return ret
        }
    }
}
