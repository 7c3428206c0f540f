/*
 * Wraps FragmentCatalogBinding.inflate as a function object that turns a LayoutInflater into the
 * catalog screen's view binding.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import android.view.LayoutInflater

import club.dalvevan.gorkiybar.databinding.FragmentCatalogBinding

private object CatalogBindingInflater : (LayoutInflater) -> FragmentCatalogBinding {
    override fun invoke(p1: LayoutInflater): FragmentCatalogBinding = FragmentCatalogBinding.inflate(p1)
}
