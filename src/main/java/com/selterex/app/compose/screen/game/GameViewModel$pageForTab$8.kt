package com.selterex.app.compose.screen.game
