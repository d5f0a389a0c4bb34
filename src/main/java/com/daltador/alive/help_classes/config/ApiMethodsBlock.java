/*
 * Holds two query-style URLs, block and getblock, under the method key on v4/apis/index.php.
 * ApiMethods builds it on the chat host, which is the same host and script that ApiMethodsChat
 * reaches through its index.php path.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.IApiMethodsBlock;

class ApiMethodsBlock extends MethodsHolder implements IApiMethodsBlock{
    @IUrl(queryKey = "method",queryValue = "block")
    private String _block;
    @IUrl(queryKey = "method",queryValue = "getblock")
    private String _getBlock;

    /**
     * The class and its constructor are package-private, so only code in this package, such as
     * ApiMethods, can create it.
     */
    ApiMethodsBlock(String host){
        validateQuery(this,host,"v4/apis/index.php");
    }


    @Override
    public String block() {
        return _block;
    }

    @Override
    public String getBlockList() {
        return _getBlock;
    }
}
