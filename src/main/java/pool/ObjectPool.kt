package pool

import androidx.core.util.Pools.Pool

class ObjectPool
/**
 * Creates a [ObjectPool].
 *
 * @param maxSize The max number of objects in the pool
 */
    (maxSize: Int) : Pool<Any> {
    /**
     * The objects in the pool.
     */
    val items: Array<Any?>

    /**
     * The number of objects in the pool.
     */
    var size = 0

    /**
     * Creates a [ObjectPool]
     */
    constructor() : this(DEFAULT_SIZE)

    // Rejects zero or negative sizes before the backing array is allocated, so the pool always has
    // room for at least one object.
    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    // Skips the duplicate check done by release, so the same instance can end up in the pool
    // twice; when the pool is full the instance is dropped silently.
    fun releaseUnchecked(instance:Any){
        if(size < items.size){
            items[size++] = instance;
        }
    }

    // Scans only the first size slots, because slots from size upward are always null.
    override fun release(instance: Any): Boolean {
        var found = false;
        var count = size
        for (i in 0..<count){
            if(items[i] === instance){

                found = true
                break
            }

        }
        if(found){
            throw IllegalStateException("Already in the pool!");
        }
        if(size < items.size){
            items[size++] = instance;
            return true;
        }
        return false
    }


    override fun acquire(): Any? {
        if(size>0){
            val i = size -1;
            val instance = items[i];
            // Clears the slot so the pool keeps no reference to an object it has handed out; the
            // pool is last-in, first-out.
            items[i] = null;
            size--;
            return instance;
        }
        else{
            return null;
        }
    }
    companion object {
        /**
         * The default pool size.
         */
        private val DEFAULT_SIZE: Int = 256
    }
}
