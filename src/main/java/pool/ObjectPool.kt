/*
 * Fixed-capacity LIFO stack of reusable objects. pop returns the newest instance and clears its
 * slot. push and release append at count and drop or refuse the instance when the pool is full.
 */
package pool

class ObjectPool(maxPoolSize: Int)
{  val elements: Array<Any?>
   var count: Int = 0

  init
  {  if (maxPoolSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
     elements = arrayOfNulls<Any>(maxPoolSize)
  }

  constructor() : this(256)

  fun pop(): Any?
  {  if (count > 0)
     {  val pool = elements
        // Predecrement: with count 3, slot 2 is taken and count becomes 2.
        val index = --count
        val instance = pool[index]
        pool[index] = null
        return instance;
     }
    return null
  }

  // Adds without checking whether the instance is already pooled
  fun push(o: Any?)
  {  val size = count
     val pool = elements
     if (size < pool.size)
     {  pool[size] = o; count++
     }
  }

  fun release(instance: Any): Boolean
  {  val size = count
     val pool = elements
     for (i in 0 until size)
     {  if (pool[i] === instance)
        {  throw IllegalStateException("Already in the pool!")
        }
     }
     val index = count
     if (index < pool.size)
     {  pool[index] = instance
        count++
       return true
     }
     return false
  }
}
