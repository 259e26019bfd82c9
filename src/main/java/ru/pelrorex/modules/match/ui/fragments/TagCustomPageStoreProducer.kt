/*
 * Resolves a ViewModelStore by asking the owner producer for its owner each time it is invoked.
 */
package ru.pelrorex.modules.match.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class TagCustomPageStoreProducer(
   val ownerProducer: (() -> ViewModelStoreOwner)
): (() -> ViewModelStore) {

   override fun invoke(): ViewModelStore {
      return ownerProducer().viewModelStore
   }
}
