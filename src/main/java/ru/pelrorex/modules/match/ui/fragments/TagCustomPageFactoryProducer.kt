/*
 * Creates the saved-state factory for the custom page fragment when the view model lazily
 * resolves.
 */
package ru.pelrorex.modules.match.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class TagCustomPageFactoryProducer(
   val thisRef: Fragment,
   val owner: TagCustomPageFragment
): (() -> ViewModelProvider.Factory) {

   override fun invoke(): ViewModelProvider.Factory {
      // A fresh factory is built on each call, and a fragment without arguments falls back to an
      // empty Bundle.
      return TagCustomPageSavedStateFactory(
         owner = thisRef,
         defaultArgs = thisRef.arguments ?: Bundle(),
         fragment = owner
      )
   }
}
