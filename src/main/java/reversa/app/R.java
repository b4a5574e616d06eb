package reversa.app;

public final class R {

    private R() {
    }

    public static final class color {
        public static int navy = 0x7f0502fa;
        public static int navy_dark = 0x7f0502fb;
        public static int navy_soft = 0x7f0502fc;
        public static int on_primary = 0x7f0502ff;
        public static int white = 0x7f05031c;
        public static int text_dark = 0x7f050318;
        public static int text_muted = 0x7f050319;
        public static int login_border = 0x7f05006a;
        public static int login_muted = 0x7f05006b;
        public static int surface = 0x7f050310;
        public static int bg = 0x7f050023;
        public static int surface_muted = 0x7f050311;
        public static int border = 0x7f050024;
        public static int coral = 0x7f050033;
        public static int coral_dark = 0x7f050034;
        public static int red = 0x7f050308;
        public static int red_bg = 0x7f050309;
        public static int amber = 0x7f05001b;
        public static int amber_bg = 0x7f05001c;
        public static int green = 0x7f050066;
        public static int green_bg = 0x7f050067;
        public static int error_surface_dark = 0x7f050062;
        public static int error_border_dark = 0x7f05005f;
        public static int error_text_dark = 0x7f050063;

        private color() {
        }
    }

    public static final class style {
        public static int Theme_ReversaLojas = 0x7f110274;

        private style() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f10001c;

        private string() {
        }
    }

    public static final class drawable {
        public static int ic_app_icon = 0x7f07008f;
        public static int bg_muted_badge = 0x7f070080;
        public static int bg_icon_green = 0x7f07007c;
        public static int bg_icon_blue = 0x7f07007a;
        public static int bg_icon_purple = 0x7f07007d;
        public static int bg_icon_gray = 0x7f07007b;
        public static int bg_login_icon = 0x7f07007e;
        public static int bg_metric_panel = 0x7f07007f;
        public static int bg_erro_box = 0x7f070079;
        public static int bg_top_panel = 0x7f070081;
        public static int ic_trocar_loja = 0x7f0700a2;
        public static int logo_ssauro = 0x7f0700a4;

        private drawable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        public static int network_security_config = 0x7f130002;

        private xml() {
        }
    }

    public static final class id {
        public static int cardRoot = 0x7f080070;
        public static int cardManual = 0x7f08006f;
        public static int cardAgendada = 0x7f08006e;
        public static int tvTitulo = 0x7f080215;
        public static int tvSubtitulo = 0x7f080214;
        public static int tvStatus = 0x7f080213;
        public static int tvStats = 0x7f080212;
        public static int tvSigla = 0x7f080211;
        public static int tvScanMsg = 0x7f080210;
        public static int tvQtdUnidades = 0x7f08020f;
        public static int tvQtdSolicitada = 0x7f08020e;
        public static int tvQtd = 0x7f08020d;
        public static int tvProgresso = 0x7f08020c;
        public static int tvPct = 0x7f08020b;
        public static int tvMotivo = 0x7f08020a;
        public static int tvLojaReceptora = 0x7f080209;
        public static int tvLoja = 0x7f080208;
        public static int tvIcone = 0x7f080207;
        public static int tvErro = 0x7f080206;
        public static int tvEanInfo = 0x7f080205;
        public static int tvEan = 0x7f080204;
        public static int tvDescricaoTopo = 0x7f080203;
        public static int tvDescricaoInfo = 0x7f080202;
        public static int tvDescricao = 0x7f080201;
        public static int tvCodigoInfo = 0x7f080200;
        public static int tvCodigo = 0x7f0801ff;
        public static int toolbar = 0x7f0801f0;
        public static int swipeRefresh = 0x7f0801cc;
        public static int rvTarefas = 0x7f08018e;
        public static int rvProdutos = 0x7f08018d;
        public static int rvLojas = 0x7f08018c;
        public static int rvDestinos = 0x7f08018b;
        public static int progressLogin = 0x7f08017d;
        public static int progressBar = 0x7f08017c;
        public static int layoutInformarEan = 0x7f080101;
        public static int fabNova = 0x7f0800cd;
        public static int fabAdicionar = 0x7f0800cc;
        public static int etUsuario = 0x7f0800c8;
        public static int etSenha = 0x7f0800c7;
        public static int etQtdColetada = 0x7f0800c6;
        public static int etQtd = 0x7f0800c5;
        public static int etMotivo = 0x7f0800c4;
        public static int etEanManual = 0x7f0800c3;
        public static int etEan = 0x7f0800c2;
        public static int etDescricao = 0x7f0800c1;
        public static int emptyState = 0x7f0800bb;
        public static int btnEscanear = 0x7f080068;
        public static int btnInformarEan = 0x7f080069;
        public static int btnConfirmarEanManual = 0x7f080066;
        public static int btnConfirmar = 0x7f080065;
        public static int btnEntrar = 0x7f080067;
        public static int dotStatus = 0x7f0800a8;
        public static int badgeConferido = 0x7f080059;
        public static int action_trocar_loja = 0x7f080045;

        public static int action_sair = 0x7f080043;

        private id() {
        }
    }

    public static final class menu {
        public static int menu_dashboard = 0x7f0d0000;
        public static int menu_selecionar_loja = 0x7f0d0001;

        private menu() {
        }
    }

    public static final class layout {
        public static int activity_dashboard = 0x7f0b001d;
        public static int activity_home = 0x7f0b001f;
        public static int activity_coleta_item = 0x7f0b001c;
        public static int activity_destinos = 0x7f0b001e;
        public static int activity_login = 0x7f0b0020;
        public static int activity_selecionar_loja = 0x7f0b0021;
        public static int activity_separar_destino = 0x7f0b0022;
        public static int activity_tarefa_detalhe = 0x7f0b0023;
        public static int dialog_adicionar_produto = 0x7f0b0034;
        public static int item_destino = 0x7f0b0037;
        public static int item_loja = 0x7f0b0038;
        public static int item_produto = 0x7f0b0039;
        public static int item_tarefa = 0x7f0b003a;

        private layout() {
        }
    }
}
