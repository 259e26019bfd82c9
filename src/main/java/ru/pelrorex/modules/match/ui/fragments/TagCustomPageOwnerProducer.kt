/*
 * Hands back the fragment it was built with as the owner.
 */
package ru.pelrorex.modules.match.ui.fragments

import androidx.fragment.app.Fragment

internal class TagCustomPageOwnerProducer(
   val thisRef: Fragment
): (() -> Fragment) {

   override fun invoke(): Fragment {
      return thisRef
   }
}
