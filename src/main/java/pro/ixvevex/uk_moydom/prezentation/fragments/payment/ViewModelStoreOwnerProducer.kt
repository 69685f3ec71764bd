/*
 * Wraps an owner-producing function, calling it again on every invocation and returning its result
 * without caching.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(val ownerProducer: ()-> ViewModelStoreOwner): ()-> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
