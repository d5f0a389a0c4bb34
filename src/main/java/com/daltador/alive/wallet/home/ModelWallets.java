/*
 * Sorts a user's wallets for display into wallets with a positive balance, wallets without one,
 * and wallets usable for payment. addAll turns each wallet record into a ModelWallet, adds its
 * currency title, icon and precision, files it by amount and indexes it by currency code. Then
 * validate sorts the lists and pads the active list with empty wallets so a preview shows up to
 * four entries. The getters expose the resulting lists and whether padding happened.
 */
package com.daltador.alive.wallet.home;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.IWalletListEntry;
import com.daltador.alive.servers.api_financial_account.models.JWalletInfo;
import com.daltador.alive.servers.web.entities.JCurrencyEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelWallets implements IFinAccountInfo
{
	private final IHPAccountEnvironment _environment;

	/**
	 * Model with no wallets: each list getter returns a new unmodifiable empty list, and padding
	 * is never reported.
	 */
	public static final IFinAccountInfo EMPTY = new IFinAccountInfo()
	{
		@Override
		public List<IWalletListEntry> getEmptyWallets()
		{
			return Collections.unmodifiableList(new ArrayList<IWalletListEntry>());
		}

		@Override
		public List<IWalletListEntry> getActiveWallets()
		{
			return Collections.unmodifiableList(new ArrayList<IWalletListEntry>());
		}

		@Override
		public List<IWalletListEntry> getAvailableWallets()
		{
			return Collections.unmodifiableList(new ArrayList<IWalletListEntry>());
		}

		@Override
		public boolean previewListContainsEmpty()
		{
			return false;
		}
	};

	private static final String DEFAULT_WALLET_CODE = "BTC";
	/**
	 * Target size of the active list in a preview; validate moves empty wallets in until this many
	 * exist or the empties run out.
	 */
	private static final int DEFAULT_WALLETS_COUNT_ON_PREVIEW = 4;

	private List<IWalletListEntry> _emptyWallets;
	private List<IWalletListEntry> _activeWallets;
	private List<IWalletListEntry> _availableRorPaymentWallets;
	/**
	 * Keyed by currency code, so a second wallet with the same code replaces the earlier map entry
	 * while both stay in the lists.
	 */
	private Map<String, IWalletListEntry> _walletsMap;

	private boolean _contains;

	public ModelWallets(IHPAccountEnvironment environment)
	{
		_environment = environment;
		_activeWallets = new ArrayList<>();
		_emptyWallets = new ArrayList<>();
		_availableRorPaymentWallets = new ArrayList<>();
		_walletsMap = new HashMap<>();
	}


	public IHPAccountEnvironment getEnvironment()
	{
		return _environment;
	}

	private Map<String, IWalletListEntry> getWalletsMap()
	{
		return _walletsMap;
	}

	/** возвращает кошельки без денег*/
	@Override
	public List<IWalletListEntry> getEmptyWallets()
	{
		return _emptyWallets;
	}

	/** кошельки с деньгами и добавленные в превью пустые кошельки */
	@Override
	public List<IWalletListEntry> getActiveWallets()
	{
		return _activeWallets;
	}

	/**возвращает кошельки с ненулевым балансом, доступные для платежей*/
	@Override
	public List<IWalletListEntry> getAvailableWallets()
	{
		return _availableRorPaymentWallets;
	}

	/** показывает, добавлены ли в превью пустые кошельки */
	@Override
	public boolean previewListContainsEmpty()
	{
		return _contains;
	}

	/**
	 * Each record is added with the currency entry found under its currency code, or null if none
	 * is found; validate then sorts and pads once, after the whole batch.
	 */
	public void addAll(Collection<JWalletInfo> jWallets, Map<String, JCurrencyEntry> map)
	{
		for (final JWalletInfo jWallet : jWallets)
		{
			add(jWallet, map.get(jWallet.getCurrency()));
		}
		validate();
	}

	private void add(JWalletInfo jWalletInfo, JCurrencyEntry jCurrencyEntry)
	{
		ModelWallet wallet = new ModelWallet(getEnvironment(), jWalletInfo);
		if (jCurrencyEntry != null)
		{
			wallet.setTitle(jCurrencyEntry.getText());
			wallet.setImageUrl(getImageUri(jCurrencyEntry.getImage()));
			wallet.setPrecision(jCurrencyEntry.getPrecision());
		}
		else
			wallet.setImageUrl(getImageUri(null));

		// The amount is a string parsed here, so a non-numeric value throws NumberFormatException;
		// zero or negative balances count as empty.
		if (Double.valueOf(jWalletInfo.getAmount()) > 0)
		{
			_activeWallets.add(wallet);
			_availableRorPaymentWallets.add(wallet);
		}
		else
			_emptyWallets.add(wallet);

		_walletsMap.put(wallet.getCurrencyCode(), wallet);
	}

	private String getImageUri(String imageName)
	{
		// With no currency entry or image name, the default coin icon is used; the name becomes
		// catalog-currencies/<name>.png, resolved by the resources storage URI.
		if(imageName == null)
			imageName = "coin-default";
		return getEnvironment().getResourcesContext().getStorageUri(String.format("catalog-currencies/%s.png", imageName));
	}

	private void validate()
	{

		if(!_activeWallets.isEmpty())
			Collections.sort(_activeWallets, getComparatorAvailableWallets());

		if(!_emptyWallets.isEmpty())
			Collections.sort(_emptyWallets, getComparatorEmptyWallets());

		if (_availableRorPaymentWallets.size() > 0)
			Collections.sort(_availableRorPaymentWallets, getComparatorAvailableWallets());

		// Example: one active wallet and five empty ones give missingWalletsCount 3 and endIndex
		// 3, so the first three empties by currency code move to the end of the active list and
		// two remain. With only two empties, endIndex is capped at 2.
		if(getActiveWallets().size() < DEFAULT_WALLETS_COUNT_ON_PREVIEW && !_emptyWallets.isEmpty())
		{
			final int missingWalletsCount = DEFAULT_WALLETS_COUNT_ON_PREVIEW - _activeWallets.size();
			int endIndex = missingWalletsCount > _emptyWallets.size()
					? _emptyWallets.size()
					: missingWalletsCount;
			ArrayList<IWalletListEntry> walletsForPreview = new ArrayList<>(_emptyWallets.subList(0, endIndex));
		    _activeWallets.addAll(walletsForPreview);
			_emptyWallets.removeAll(walletsForPreview);
			_contains = true;
		}
	}

	/** cомпаратор определяет порядок отображения кошельков */
	private Comparator<IWalletListEntry> getComparatorAvailableWallets()
	{
		// Largest balance times conversion rate comes first; amount 2 at rate 3 (6) sorts ahead of
		// amount 10 at rate 0.5 (5). Ties keep insertion order because Collections.sort is stable.
		return (a, b) ->
		{
			ModelWallet ma = (ModelWallet) a;
			double amountKoefA = Double.valueOf(ma.getAmount()) * ma.getConversationRate();
			ModelWallet mb = (ModelWallet) b;
			double amountKoefB = Double.valueOf(mb.getAmount()) * mb.getConversationRate();
			if (amountKoefA < amountKoefB)
				return 1;
			if (amountKoefA > amountKoefB)
				return -1;
			return 0;
		};
	}

	private Comparator<IWalletListEntry> getComparatorEmptyWallets()
	{
		// Alphabetical by currency code, which decides which empty wallets are picked for the
		// preview.
		return (a, b) ->
		{
			ModelWallet ma = (ModelWallet) a;
			String walletCodeA = ma.getCurrencyCode();
			ModelWallet mb = (ModelWallet) b;
			String walletCodeB = mb.getCurrencyCode();
			return walletCodeA.compareTo(walletCodeB);
		};
	}
}
