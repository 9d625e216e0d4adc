/*
 * Fluent builder that collects url, title, type and data and turns them into an
 * AgentwebAct.WebConfig.
 */
package com.weltetra.wslib.ui

class WebBuilder {
    private var url: String = ""
    private var title: String? = null
    /**
     * Defaults to URL (0); the other constants are DATA (1) and ASSETS (3).
     */
    private var type: Int = URL
    private var data: String? = null

    fun url(url: String): WebBuilder {
        this.url = url
        return this
    }

    fun data(data: String): WebBuilder {
        this.data = data
        return this
    }

    /**
     * Can be called repeatedly; each call makes a new WebConfig from the current values.
     */
    fun build(): AgentwebAct.WebConfig {
        return AgentwebAct.WebConfig(url, title, type, data)
    }


    fun title(title: String): WebBuilder {
        this.title = title
        return this
    }

    fun type(type: Int): WebBuilder {
        this.type = type
        return this
    }

    companion object {
        const val ASSETS = 3
        const val DATA = 1
        const val URL = 0

        fun url(url: String): WebBuilder {
            return WebBuilder().url(url)
        }
    }
}
