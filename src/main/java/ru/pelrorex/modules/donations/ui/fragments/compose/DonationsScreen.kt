/*
 * Renders the donations screen from a view model's two state flows. DonationsScreen bundles
 * view-model methods and caller lambdas into one callbacks object and hands both states to
 * DonationsScreenContent. That function wraps the scaffold in a modal bottom sheet, which shows or
 * hides whenever bottomSheetUiState.opened changes, and it reports every dismissal and settled
 * hiding back to the view model. Inside the scaffold, DonationsReadyContent shows the balance
 * panel, then either the paged donations list or a zero-data placeholder chosen by availability.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ru.pelrorex.modules.compose.Dimens
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.compose.utils.extensions.rememberLastNonNullValue
import ru.pelrorex.modules.compose.utils.paging.items
import ru.pelrorex.modules.compose.utils.paging.observe
import ru.pelrorex.modules.compose.widget.Crossfade
import ru.pelrorex.modules.compose.widget.SportsZeroData
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.model.DonationsAvailability
import ru.pelrorex.modules.donations.ui.model.DonationItem
import ru.pelrorex.modules.donations.ui.model.DonationsUiModel
import ru.pelrorex.modules.donations.ui.viewmodels.DonationsViewModel

@Composable
fun DonationsScreen(
    viewModel: DonationsViewModel,
    onDonationClick: (DonationItem) -> Unit,
    onZeroDonationsActionClick: () -> Unit,
    onHelpClick: () -> Unit,
    onFeeHelpClick: () -> Unit,
    onAddCardClick: () -> Unit,
) {
    // collectAsState recomposes this function each time either flow emits, so the page and the
    // sheet are driven by separate state objects.
    val uiState by viewModel.stateFlow.collectAsState()
    val bottomSheetUiState by viewModel.bottomSheetState.collectAsState()

    // remember has no keys, so the lambdas captured on first composition stay in use for the life
    // of this call site, including the view-model method references.
    val callbacks = remember {
        DonationScreenCallbacks(
            onRetryClick = viewModel::retry,
            onDonationClick = onDonationClick,
            onZeroDonationsActionClick = onZeroDonationsActionClick,
            onHelpClick = onHelpClick,
            onStartPayoutClick = viewModel::onStartPayoutClick,
            onFeeHelpClick = onFeeHelpClick,
            onAddCardClick = onAddCardClick,
            onRemoveCardClick = viewModel::onRemoveCardClick,
            onPayoutConfirmClick = viewModel::onPayoutConfirmClick,
            onSuccessfulPayoutActionClick = viewModel::onSuccessfulPaymentActionClick,
            onRetryPayoutClick = viewModel::onRetryPayoutClick,
            onDismissPayout = viewModel::onDismissPayout,
            onPayoutSheetHidden = viewModel::onPayoutSheetHidden,
        )
    }

    DonationsScreenContent(
        uiState = uiState,
        bottomSheetUiState = bottomSheetUiState,
        callbacks = callbacks,
    )
}

@Composable
private fun DonationsScreenContent(
    uiState: DonationsViewModel.UiState,
    bottomSheetUiState: DonationsViewModel.BottomSheetUiState,
    callbacks: DonationScreenCallbacks,
) {
    val scope = rememberCoroutineScope()
    // confirmValueChange runs before each target change and always returns true, so no move is
    // blocked. A move toward Hidden, by swipe or scrim tap, first calls onDismissPayout.
    // skipHalfExpanded limits the sheet to hidden and expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                callbacks.onDismissPayout()
            }
            true
        },
        skipHalfExpanded = true,
    )

    ModalBottomSheetLayout(
        sheetContent = {
            val availabilityState by rememberLastNonNullValue(
                (uiState as? DonationsViewModel.UiState.Success)?.model?.payout
            )
            availabilityState?.let {
                // When availabilityState is null, the elvis branch draws a 1 dp Box instead, so
                // the sheet content never has zero height.
                DonationsPayoutBottomSheet(
                    payout = it,
                    payoutResult = bottomSheetUiState.payoutResult,
                    callbacks = callbacks,
                )
            } ?: Box(modifier = Modifier.height(1.dp))
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        scrimColor = SportsTheme.colors.scrim,
    ) {
        Scaffold(
            topBar = { DonationsTopBar(callbacks = callbacks) },
        ) { padding ->
            DonationsScaffoldContent(
                uiState = uiState,
                callbacks = callbacks,
                modifier = Modifier.padding(padding),
            )
        }
    }

    // Keyed on Unit, this collector starts once and lives as long as the composable. snapshotFlow
    // emits the current value on start and then each change, and filter keeps only Hidden. For
    // example, Hidden at start leads to one onPayoutSheetHidden call; Expanded and then Hidden
    // leads to a second call.
    LaunchedEffect(Unit) {
        snapshotFlow { sheetState.currentValue }
            .filter { it == ModalBottomSheetValue.Hidden }
            .collectLatest {
                callbacks.onPayoutSheetHidden()
            }
    }
    // opened turning true brings this DisposableEffect into composition, which launches show().
    // opened turning false removes it, so onDispose launches hide(). The Unit key keeps later
    // recompositions from calling show again while the sheet is open. Both calls go through the
    // remembered scope because show and hide suspend and the effect body cannot.
    if (bottomSheetUiState.opened) {
        DisposableEffect(Unit) {
            scope.launch { sheetState.show() }
            onDispose { scope.launch { sheetState.hide() } }
        }
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun DonationsScaffoldContent(
    uiState: DonationsViewModel.UiState,
    callbacks: DonationScreenCallbacks,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        color = SportsTheme.colors.backgroundSecondary,
    ) {
        // The content key is the UiState subclass, so the key changes only when the state moves to
        // another subclass, not between two instances of the same one.
        Crossfade(
            uiState,
            modifier = Modifier.fillMaxSize(),
            contentKey = { it::class },
        ) {
            DonationsScaffoldPage(uiState = it, callbacks = callbacks)
        }
    }
}

@Composable
internal fun DonationsReadyContent(
    model: DonationsUiModel,
    callbacks: DonationScreenCallbacks,
) {
    // The item count of these paged items decides below whether the list or the zero-data view is
    // shown.
    val donationsPagingItems = model.donationsPagingData.observe(true)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DonationsBalancePanel(
            payout = model.payout,
            onPayoutClick = callbacks.onStartPayoutClick,
        )

        // With zero items the placeholder replaces the list. weight(1f) gives the list only the
        // height left under the balance panel inside the full-size Column.
        if (donationsPagingItems.itemCount > 0) {
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(Dimens.defaultMarginHalf),
                verticalArrangement = Arrangement.spacedBy(Dimens.defaultMarginHalf),
            ) {
                // The title is the first lazy item, so it scrolls away together with the donations
                // instead of staying pinned.
                item {
                    SectionTitle(text = stringResource(R.string.donations_section_title))
                }
                items(donationsPagingItems) { item ->
                    DonationsReadyItem(donation = item, callbacks = callbacks)
                }
            }
        } else {
            // The three exhaustive when blocks map availability: AVAILABLE gets the empty title,
            // message and action. DISABLED gets the disabled title and message and a null action.
            // LOW_RATING gets the disabled title, its own message and the action. With no else
            // branch, a new enum value will not compile until it is mapped here.
            SportsZeroData(
                title = stringResource(
                    when (model.availability) {
                        DonationsAvailability.AVAILABLE -> R.string.donations_empty_title
                        DonationsAvailability.DISABLED,
                        DonationsAvailability.LOW_RATING -> R.string.donations_empty_disabled_title
                    }
                ),
                message = stringResource(
                    when (model.availability) {
                        DonationsAvailability.AVAILABLE -> R.string.donations_empty_message
                        DonationsAvailability.DISABLED -> R.string.donations_empty_disabled_message
                        DonationsAvailability.LOW_RATING ->
                            R.string.donations_empty_low_rating_message
                    }
                ),
                action = when (model.availability) {
                    DonationsAvailability.AVAILABLE,
                    DonationsAvailability.LOW_RATING,
                    -> stringResource(R.string.donations_empty_action)
                    DonationsAvailability.DISABLED -> null
                },
                onActionClick = callbacks.onZeroDonationsActionClick,
                header = { DonationsZeroIcon() },
            )
        }
    }
}

@Composable
internal fun SectionTitle(text: String) {
    // The padding is 4 dp at the sides and bottom and the default margin on top, setting the title
    // apart from the content above it.
    Text(
        text = text,
        modifier = Modifier.padding(
            start = 4.dp,
            top = Dimens.defaultMargin,
            end = 4.dp,
            bottom = 4.dp,
        ),
        style = SportsTheme.typography.headlineSecondary,
    )
}
