/*
 * Declares the injection entry point that supplies dependencies to DonationsFragment instances.
 */
package ru.pelrorex.modules.donations.di

import ru.pelrorex.modules.donations.ui.fragments.DonationsFragment

interface DonationsComponent {

    fun inject(target: DonationsFragment)
}
