/*
 * Lets the user turn measurement tiles on or off. The view model's enabledTypesList feeds the
 * Adapter, each switch toggle goes back through updateTypeEnabled, and pressing back asks the view
 * model to save the choices.
 */
package com.ralrivan.common.ui.manageTiles

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivityManageTilesBinding
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.ui.BaseAuthorizedActivity

class ManageTilesActivity : BaseAuthorizedActivity<ManageTilesActivityViewModel, ActivityManageTilesBinding>() {
    private lateinit var adapter: Adapter
    private lateinit var recyclerView: RecyclerView

    override fun getLayoutResId() = R.layout.activity_manage_tiles

    override fun getViewModelClass() = ManageTilesActivityViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_tiles)

        recyclerView = findViewById(R.id.recyclerView)
        adapter = Adapter(object : OnItemSwitchListener {
            override fun onItemSwitched(type: MeasureType, isEnabled: Boolean) {
                viewModel.updateTypeEnabled(type, isEnabled)
            }
        })
        recyclerView.adapter = adapter
        // Null emissions are ignored, and each non-null list fully replaces the adapter's rows.
        viewModel.enabledTypesList.observe(this, Observer { list ->
            list?.let { adapter.setData(it) }
        })
    }
    
    /**
     * Public with a single View parameter, which is the form a layout click attribute calls.
     */
    fun onBackButtonPressed(view: View) {
        onBackPressed()
    }
    
    /**
     * The save is triggered before super, so it is requested before the activity finishes; the
     * back button handler also routes through here.
     */
    override fun onBackPressed() {
        viewModel.triggerPrefSave()
        super.onBackPressed()
    }
}
