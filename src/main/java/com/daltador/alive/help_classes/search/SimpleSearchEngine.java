package com.daltador.alive.help_classes.search;

import android.os.Handler;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.ExecutorHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

/**
 * Простой поисковик для изменяющихся списков. Объект работает следующим образом:
 * 1.Получаем паттерн для поиска
 * 2.Добавляем его в очередь паттернов для поиска
 * 3.Если размер очереди == 1, то ищем переданный паттерн, иначе ждем пока
 * текущий паттерн отработает
 * 4.В результате первого поиска могут быть получены элементы, которые не подходят под искомый
 * паттерн. Это происходит не потому что кто-либо "не прав", а потому что паттерн к этому
 * моменту мог устареть. Если такое случилось, то рекомендуется сбросить все ранее полученные
 * паттерны. Это говорит нам о том, что паттерн не актуален и не стоит ждать его окончания
 * 5.Производим поиск паттерна из нашей очереди. НО! Снова проверяем, актуален ли паттерн,
 * пока что-то ищем и если нет, то сбрасываем все паттерны в очереди и начинаем по-новой.
 * Если же паттерн все еще является актуальным, то имеем некий результат.
 * 7.Если результат был получен, то удаляем паттерн на поиск из очереди и поиск завершен.
 */
public class SimpleSearchEngine<TSource, TResult> implements ISearchEngine<TSource, TResult> {

    private final WeakReference<ISearchDataProvider<TSource, TResult>> _dataProviderRef;
    private final Stack<Functions.IF1<TResult, TSource>> _searchPatterns = new Stack<>();
    private final Handler _handler;

    public SimpleSearchEngine(Handler handler, ISearchDataProvider<TSource, TResult> dataProvider) {
        _handler = handler;
        _dataProviderRef = new WeakReference<>(dataProvider);
    }

    public SimpleSearchEngine(ISearchDataProvider<TSource, TResult> dataProvider) {
        this(
                AppServices.getInstance().getUIHandler().getHandler(),
                dataProvider);
    }

    @Override
    public void search(Functions.IF1<TResult, TSource> predicate) {
        _searchPatterns.push(predicate);
        if(_searchPatterns.size() == 1) {
            searchAsync(predicate);
        }
    }

    /**
     * Takes the source snapshot on the calling thread and runs the predicate on the search
     * executor. The result is delivered through the handler. If the provider has been collected,
     * nothing runs, and the pattern stays on the stack.
     */
    private void searchAsync(final Functions.IF1<TResult, TSource> predicate) {
        ISearchDataProvider<TSource, TResult> dataProvider = _dataProviderRef.get();
        if(dataProvider == null) {
            return;
        }
        Iterable<TSource> searchData = dataProvider.getSearchData();
        // The predicate runs off the handler thread, so it must not touch state owned by that
        // thread.
        ExecutorHolder.SEARCH_EXECUTOR.submit(() -> {
            ArrayList<TResult> searchResult = Functions.map(searchData, predicate);
            // The result is delivered before the queue is checked, so a stale result is shown
            // briefly until the newest pattern finishes.
            _handler.post(() -> {
                ISearchDataProvider<TSource, TResult> source = _dataProviderRef.get();
                if(source != null) {
                    source.putSearchResult(searchResult);
                    processQueue(predicate);
                }
            });
        });
    }

    /**
     * Pops the newest pattern. If it differs from the one just finished, every older pattern is
     * dropped and only the newest is searched. If the stack is empty, pop throws and the exception
     * is swallowed.
     */
    private void processQueue(Functions.IF1<TResult, TSource> predicate) {
        try {
            Functions.IF1<TResult, TSource> next = _searchPatterns.pop();
            // Compares by equals, so two distinct predicate objects always trigger a new search
            // even if they behave the same.
            if (!next.equals(predicate)) {
                _searchPatterns.clear();
                _searchPatterns.push(next);
                searchAsync(next);
            }
        }
        catch (Exception e) {
        }
    }
}
