// Replacement for firebase-dynamic-links-ktx's entry point (not served): Firebase.dynamicLinks is
// the served firebase-dynamic-links library's FirebaseDynamicLinks instance, which does the work.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
